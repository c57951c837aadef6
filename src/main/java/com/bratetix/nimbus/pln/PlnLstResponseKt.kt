package com.bratetix.nimbus.pln
