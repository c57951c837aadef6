package com.bratetix.mycomelit.ui.web
