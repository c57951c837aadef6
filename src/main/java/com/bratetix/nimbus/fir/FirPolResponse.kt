package com.bratetix.nimbus.fir
