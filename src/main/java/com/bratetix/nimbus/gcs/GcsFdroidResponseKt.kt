package com.bratetix.nimbus.gcs
