package com.bratetix.mycomelit.logic.settings.model
