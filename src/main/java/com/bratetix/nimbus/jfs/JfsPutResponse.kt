package com.bratetix.nimbus.jfs
