package com.android.xinyitang.data.chat

/**
 * The prescription card carried in a type 3 chat message's extra map.
 */
class ChatDrug {
    var img: String? = null
    var userName: String? = null
    var time: String? = null
    var doctorName: String? = null
    var doctorArea: String? = null
    var doctorType: String? = null
    var prescriptionId: String? = null
    var doctorId: String? = null
}
