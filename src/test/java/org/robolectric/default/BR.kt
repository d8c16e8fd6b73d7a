// Stand-in for data binding's generated BR.
package org.robolectric.`default`

object BR {
    const val model = 1
}
