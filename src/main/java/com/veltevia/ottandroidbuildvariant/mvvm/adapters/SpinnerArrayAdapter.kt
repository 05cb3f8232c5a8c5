/*
 * Supplies the rows of a string drop-down. The closed spinner uses the standard ArrayAdapter view,
 * while each drop-down row is a themed SpinnerListItemBinding layout that gets its item text on
 * every call.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.veltevia.ottandroidbuildvariant.databinding.SpinnerListItemBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.SpinnerArrayAdapterThemeGenerator

class SpinnerArrayAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String?>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val item = getItem(position)
        var binding: SpinnerListItemBinding
        val view: View

        // A new row is inflated and themed once. A recycled convertView is only rebound, so it
        // keeps the theme it was given when it was first created.
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = SpinnerListItemBinding.inflate(inflater, parent, false)
            val generator = SpinnerArrayAdapterThemeGenerator(binding)
            generator.applyTheme()
            view = binding.root
        } else {
            view = convertView
            binding = SpinnerListItemBinding.bind(view)
        }

        // The text is set on both paths, so a recycled row never keeps the text of the item it
        // showed before.
        binding.text.text = item
        return view

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        return view
    }
}
