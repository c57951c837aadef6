package com.bratetix.nimbus
