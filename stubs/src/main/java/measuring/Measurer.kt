/* measuring.Measurer stands for constraintlayout-core's BasicMeasure.Measurer. */
package measuring

typealias Measurer = androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer
