/*
 * Holds one read-only agentId that starts at 0 and Kotlin code cannot reassign.
 */
package com.android.xinyitang.data.store

class AuditDrug {
    val agentId: Int = 0
}
