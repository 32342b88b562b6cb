/* nodes.NodeHandle stands for a compose-ui node reference that a holder keeps (kind 9); only its type is used. */
package nodes

interface NodeHandle
