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
        val missing = mutableListOf<String>()
        for (r in listOf(R::class.java, androidx.navigation.common.R::class.java, com.cynerix.flexiblewidgets.R::class.java)) {
            for (type in r.declaredClasses) {
                if (type.simpleName == "styleable") continue
                for (field in type.declaredFields) {
                    val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                    val id = resources.getIdentifier(name, type.simpleName, Device.app.packageName)
                    if (id != 0) {
                        assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                    } else {
                        missing += "${type.simpleName}/$name"
                    }
                }
            }
        }
        // The table holds every layout and sound that the code names.
        assertTrue(missing.toString(), missing.none { it.startsWith("layout/") || it.startsWith("raw/") })
    }
}
