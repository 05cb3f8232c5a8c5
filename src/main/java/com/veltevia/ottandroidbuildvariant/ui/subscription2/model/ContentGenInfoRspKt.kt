package com.veltevia.ottandroidbuildvariant.ui.subscription2.model
