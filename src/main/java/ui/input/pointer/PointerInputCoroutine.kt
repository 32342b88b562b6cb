/*
 * Handles one gesture keyed to down.a from the first event, in four steps: a type and bounds
 * guard, a wait loop on a pass chosen once, a search for a focus target in owner.node and then its
 * descendants, and a drain loop. Both loops match entries with the same three tests. The focus
 * request, onSlopExceeded and pointerEvent.a() run in that order, at most once per call.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package ui.input.pointer

import E.E1_2
import E.X0_2
import G0.J_2
import G0.k_2
import G0.l_2
import G0.r_2
import G0.s
import M0.f_2
import M0.m_2
import e0.e_2
import o0.o_2
import t0.t
import G0.*
import e0.*
import t0.*
import u0.*
import M0.b

/**
 * Waits for a press of pointer type 3 or 4. Once that pointer moves farther than the
 * configured distance in time, focus is requested (unless [AuthDialogClickListener.focused]),
 * [AuthDialogClickListener.onSlopExceeded] is called and the rest of the gesture is consumed.
 */
suspend fun J_2.PointerInputCoroutine(owner: AuthDialogClickListener) {
    val scope = this
    val down: s = E1_2.b(scope, true, l_2.Initial)
    // Only a down whose i passes r_2.f with 3 or 4 continues; otherwise nothing else is read.
    if (!r_2.f(down.i, 3) && !r_2.f(down.i, 4)) {
        return
    }
    val position = down.c
    // down.c holds two floats as raw bits, x in the upper half and y in the lower:
    // 0x3F80000040000000 gives x = 1.0f, y = 2.0f.
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    // scope.f.k packs two integers alike; with halves 100 and 50, (99.5, 49) is inside and (100,
    // 0) is not.
    val isInBounds = x >= 0f && x < (scope.f.k shr 32).toInt() &&
        y >= 0f && y < (scope.f.k and 0xffffffffL).toInt()
    // Main only when unfocused and outside; the choice holds for every read in the wait loop.
    val pass = if (!owner.focused && !isInBounds) l_2.Main else l_2.Initial
    var event: k_2 = scope.a(pass)
    while (true) {
        var pointerEvent: s? = null
        val size = event.a.size
        var i = 0
        while (i < size) {
            val w = event.a[i]
            // Takes the first entry with b() false, a matching down.a under r_2.e, and d true.
            if (!w.b() &&
                r_2.e(w.a, down.a) &&
                w.d
            ) {
                pointerEvent = w
                break
            }
            i++
        }
        // Clearing the entry when its b minus down.b is not below scope.f().b(), or when
        // X0_2.c(event) holds, makes the function return below.
        if (pointerEvent != null && pointerEvent.b - down.b < scope.f()
                .b() && !X0_2.c(event)
        ) {
            // Distance equal to scope.f().c() keeps waiting, since only a strictly greater value
            // falls through.
            if (!(u0.b_2.c(u0.b_2.d(pointerEvent.c, down.c)) > scope.f().c())) {
                event = scope.a(pass)
                continue
            }
        } else {
            pointerEvent = null
        }
        if (pointerEvent == null) {
            return
        }

        // Request focus on the first focus target in this node or its children
        if (!owner.focused) {
            val direction = t0.l_2.e
            var node: o_2? = owner.node
            var root: e_2<o_2>? = null
            // A t node ends the search; an m_2 node with the 0x400 bit is opened along its b
            // chain; a null node starts the children phase.
            search@ while (true) {
                if (node == null) {
                    if (!owner.node.isAttached) {
                        J0.a_2.b("visitChildren called on an unattached node")
                    }
                    val root2 = e_2(arrayOfNulls<o_2>(16)) //16个
                    val child = owner.node.child
                    if (child == null) {
                        f_2.b(root2, owner.node)
                    } else {
                        root2.b(child)
                    }
                    // Each round takes the entry at index c - 1; nodes whose aggregateChildKindSet
                    // lacks the 0x400 bit go to f_2.b unsearched.
                    l2@ while (root2.c != 0) {
                        val popped = root2.k(root2.c - 1) as o_2
                        if ((popped.aggregateChildKindSet and 0x400) == 0) {
                            f_2.b(root2, popped)
                            continue
                        }
                        var node2: o_2? = popped
                        while (node2 != null) {
                            // Only the first node on this child chain with the 0x400 bit is
                            // examined before continue@l2.
                            if ((node2.kindSet and 0x400) != 0) {
                                var mutableVector: e_2<o_2>? = null
                                var aggregateNode2: o_2? = node2
                                while (aggregateNode2 != null) {
                                    if (aggregateNode2 is t) {
                                        // Either branch, u0() or t0.f_2.i with 7, ends the whole
                                        // search via break@search.
                                        if (aggregateNode2.q0().a) {
                                            aggregateNode2.u0()
                                            break@search
                                        }
                                        t0.f_2.i(aggregateNode2, 7, direction)
                                        break@search
                                    }
                                    if ((aggregateNode2.kindSet and 0x400) != 0 && aggregateNode2 is m_2) {
                                        var alongChain: o_2? = aggregateNode2.b
                                        var branches = 0
                                        while (alongChain != null) {
                                            // With one match the chain node replaces
                                            // aggregateNode2 and the loop repeats; from a second
                                            // match on, the pending node and each further match go
                                            // into mutableVector, made lazily with room for 16.
                                            if ((alongChain.kindSet and 0x400) != 0) {
                                                branches++
                                                if (branches == 1) {
                                                    aggregateNode2 = alongChain
                                                } else {
                                                    if (mutableVector == null) {
                                                        mutableVector = e_2(arrayOfNulls<o_2>(16))
                                                    }
                                                    if (aggregateNode2 != null) {
                                                        mutableVector.b(aggregateNode2)
                                                        aggregateNode2 = null
                                                    }
                                                    mutableVector.b(alongChain)
                                                }
                                            }
                                            alongChain = alongChain.child
                                        }
                                        if (branches == 1) {
                                            continue
                                        }
                                    }
                                    // Reached for a node that is neither t nor single-branch m_2;
                                    // mutableVector is still null if no chain entry had the bit.
                                    aggregateNode2 = f_2.f(mutableVector)
                                }
                                continue@l2
                            }
                            node2 = node2.child
                        }
                    }
                    // An empty root2 ends the search with no focus request; onSlopExceeded still
                    // runs.
                    break
                }
                if (node is t) {
                    if (node.q0().a) {
                        node.u0()
                        break
                    }
                    t0.f_2.i(node, 7, direction)
                    break
                }
                // Same expansion as for aggregateNode2, collected in root instead.
                if ((node.kindSet and 0x400) != 0 && node is m_2) {
                    var alongChain: o_2? = node.b
                    var branches = 0
                    while (alongChain != null) {
                        if ((alongChain.kindSet and 0x400) != 0) {
                            branches++
                            if (branches == 1) {
                                node = alongChain
                            } else {
                                if (root == null) {
                                    root = e_2(arrayOfNulls<o_2>(16))
                                }
                                if (node != null) {
                                    root.b(node)
                                    node = null
                                }
                                root.b(alongChain)
                            }
                        }
                        alongChain = alongChain.child
                    }
                    if (branches == 1) {
                        continue
                    }
                }
                node = f_2.f(root)
            }
        }

        owner.onSlopExceeded.invoke()
        pointerEvent.a()
        break
    }
    while (true) {
        // Later reads always use Initial, and the loop ends only on an event with no matching
        // entry.
        val nextEvent = scope.a(l_2.Initial)
        var change: s? = null
        val size2 = nextEvent.a.size
        var j = 0
        while (j < size2) {
            val w = nextEvent.a[j]
            if (!w.b() &&
                r_2.e(w.a, down.a) &&
                w.d
            ) {
                change = w
                break
            }
            j++
        }
        if (change == null) {
            return
        }
        change.a()
    }
}
