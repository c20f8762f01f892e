/*
 * Holds a role's name, display name and a nullable display priority.
 */
package com.android.xinyitang.data.user

class Roles {
    var name: String? = null
    var displayName: String? = null
    var displayPriority: Int? = null
}
