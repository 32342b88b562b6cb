/* androidx.collection.v_2 stands for androidx.collection's LruCache. */
package androidx.collection

typealias v_2<K, V> = LruCache<K, V>
