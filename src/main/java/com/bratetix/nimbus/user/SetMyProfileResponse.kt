package com.bratetix.nimbus.user
