/*
 * Small view and string helpers. getNoDataView inflates the empty-state placeholder, optionally
 * swaps its icon, sets its title and makes the whole view clickable. listToString joins strings
 * with commas, and getDrugImage resolves a photo code to an image URL.
 */
package com.android.xinyitang.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.android.xinyitang.R
import com.android.xinyitang.http.Http

object Util {

    fun getNoDataView(context: Context, title: String, @DrawableRes icon: Int? = null, onClick: () -> Unit = {}): View {
        val view = LayoutInflater.from(context).inflate(R.layout.placeholder_empty_view, null)
        // A null icon keeps the layout's default image.
        icon?.let {
            view.findViewById<ImageView>(R.id.ivStatus).setImageResource(it)
        }
        view.findViewById<TextView>(R.id.tvEmpty).text = title
        view.setOnClickListener { onClick() }
        return view
    }


    /**
     * Example: ["a","b","c"] gives "a,b,c"; an empty list gives "".
     */
    fun listToString(list: List<String>): String {
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, s ->
            if (index > 0) {
                stringBuilder.append(",")
            }
            stringBuilder.append(s)
        }
        return stringBuilder.toString()
    }

    fun getDrugImage(photoCode: String?): String {
        // Only the first ';' segment is used: "x;y" gives the host prefix plus "x".
        if (photoCode != null && photoCode.contains(";")) {
            val array = photoCode.split(";")
            try {
                if (array.isNotEmpty()) {
                    return Http.host("http://images.example/file/GetFile/") + array[0]
                }
            } catch (e: Exception) {
            }
        }
        // Codes with ';' were handled above, even if they start with "http"; here a full URL is
        // returned as is, otherwise the prefix is added.
        return if (photoCode != null && photoCode.startsWith("http")) {
            photoCode
        } else {
            Http.host("http://images.example/file/GetFile/") + photoCode
        }
    }

}
