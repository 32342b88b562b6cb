/* ads.EdgePath: material's ShapePath, the path an EdgeTreatment draws its edge into (AdCallbacks.applyOffset). */
package ads

typealias EdgePath = com.google.android.material.shape.ShapePath
