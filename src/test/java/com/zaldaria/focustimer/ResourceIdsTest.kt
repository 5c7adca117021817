package com.zaldaria.focustimer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    /** Every resource of the checked-in R classes that the table holds has the id they give it. */
    @Test
    fun tableKeepsTheCheckedInIds() {
        val resources = Device.app.resources
        var found = 0
        for (r in listOf(R::class.java, androidx.navigation.common.R::class.java, com.cynerix.flexiblewidgets.R::class.java)) {
            for (type in r.declaredClasses) {
                if (type.simpleName == "styleable") continue
                for (field in type.declaredFields) {
                    val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                    val id = resources.getIdentifier(name, type.simpleName, Device.app.packageName)
                    if (id != 0) {
                        assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                        found++
                    }
                }
            }
        }
        // Every layout, raw sound and style that the code names is among them.
        assertTrue(found > R.layout::class.java.declaredFields.size + R.raw::class.java.declaredFields.size + 2)
    }
}
