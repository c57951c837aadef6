package com.bratetix.nimbus.eps
