package com.bratetix.mycomelit.ui.register
