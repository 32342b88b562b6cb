/* androidx.appcompat.widget.O_2 stands for androidx.core's ResourcesCompat.FontCallback. */
package androidx.appcompat.widget

typealias O_2 = androidx.core.content.res.ResourcesCompat.FontCallback
