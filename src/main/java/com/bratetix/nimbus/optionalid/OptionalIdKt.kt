package com.bratetix.nimbus.optionalid
