/*
 * Hosts a view-bound layout for a navigation host: onCreate inflates the binding and sets it as
 * the content view, and onDestroy drops the reference.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veltevia.ottandroidbuildvariant.databinding.ActivityNavHostBaseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NavHostBaseActivity : Hilt_NavHostBaseActivity(){

    private var binding: ActivityNavHostBaseBinding? = null
    /**
     * Throws if read before onCreate assigns the binding or after onDestroy clears it.
     */
    private val requiredBinding get() = binding!!

    inner class RequestOption {
    }

    companion object {
        const val keyRequestObject = "KEY_REQUEST_OBJECT"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavHostBaseBinding.inflate(layoutInflater)
        val view = requiredBinding.root
        setContentView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null

    }
}
