package com.bratetix.nimbus.channels
