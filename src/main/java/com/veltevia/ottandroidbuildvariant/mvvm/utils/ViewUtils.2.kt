package com.veltevia.ottandroidbuildvariant.mvvm.utils
