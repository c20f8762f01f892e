/*
 * Keeps the drug-category list in Hawk storage and mirrors it into LiveData, so observers first
 * get the stored copy and are updated after each save.
 */
package com.android.xinyitang.ui.store.vm

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.data.store.DrugClassBean
import com.orhanobut.hawk.Hawk

class BuyMedicineRepository {

    val medicineList: MutableLiveData<MutableList<DrugClassBean>> by lazy {
        MutableLiveData<MutableList<DrugClassBean>>(ArrayList()).apply {
            // The stored list replaces the seed ArrayList on first access, or an empty list when
            // nothing is saved.
            value = Hawk.get(MEDICINE_LIST, mutableListOf())
        }
    }

    fun putDoctorList(list: MutableList<DrugClassBean>) {
        Hawk.put(MEDICINE_LIST, list)
        medicineList.value = list
    }

    companion object {
        const val MEDICINE_LIST = "medicine_list"

        const val DEPARTMENT_LIST = "departmentList"
    }
}
