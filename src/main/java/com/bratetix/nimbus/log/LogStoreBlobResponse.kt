package com.bratetix.nimbus.log
