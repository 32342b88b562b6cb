/* output.OutputTarget: a serializer's output; textoutput.StringOutputTarget writes into a string. */
package output

interface OutputTarget
