// d.ActivityLauncher stands for androidx.activity.result.ActivityResultLauncher<I> (the minified
// activity-compose launcher type; rememberLauncherForActivityResult hands out a subclass of it).
package d

typealias ActivityLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
