/*
 * A growable IntArray stack where size marks the next free slot; push, pushTriple and pushQuad
 * append, and sortTriples reorders three-int records in place by their first value, then their
 * second.
 */
package layout

/**
 * 以 Int 为元素类型的栈，支持单个、三个一组和四个一组的元素入栈，
 * 并可按每 3 个元素一组进行排序
 */
internal class IntTripleStack(capacity: Int = 10) {

    // 这里使用 IntArray 来保存 push 的元素
    var buffer: IntArray = IntArray(capacity)

    // 栈长度
    var size: Int = 0

    /**
     * Returns default instead of reading index -1 when the stack is empty.
     */
    fun peek(default: Int): Int = if (size - 1 >= 0) buffer[size - 1] else default

    /**
     * Callers must ensure size > 0; on an empty stack the index -1 throws.
     */
    fun pop(): Int = buffer[--size]

    fun push(number: Int) {
        if (size >= buffer.size) {
            buffer = buffer.copyOf(2 * buffer.size)
        }
        buffer[size++] = number
    }

    fun pushTriple(first: Int, second: Int, third: Int) {
        // Doubles once if fewer than four free slots remain, e.g. capacity 10 at size 7 grows to
        // 20.
        if (size + 3 >= buffer.size) {
            buffer = buffer.copyOf(2 * buffer.size)
        }
        // The stored triple is (first + third, second + third, third), so pushTriple(1, 2, 10)
        // writes 11, 12, 10.
        var index = size
        // first + third
        buffer[index++] = first + third
        // second + third
        buffer[index++] = second + third
        // third
        buffer[index++] = third
        size += 3
    }

    fun pushQuad(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
    ) {
        if (size + 4 >= buffer.size) {
            buffer = buffer.copyOf(2 * buffer.size)
        }
        var index = size
        // first
        buffer[index++] = first
        // second
        buffer[index++] = second
        // third
        buffer[index++] = third
        // fourth
        buffer[index++] = fourth
        size += 4
    }

    fun swapTriples(firstIndex: Int, secondIndex: Int) {
        val array = buffer

        var temp = array[firstIndex]
        array[firstIndex] = array[secondIndex]
        array[secondIndex] = temp

        temp = array[firstIndex + 1]
        array[firstIndex + 1] = array[secondIndex + 1]
        array[secondIndex + 1] = temp

        temp = array[firstIndex + 2]
        array[firstIndex + 2] = array[secondIndex + 2]
        array[secondIndex + 2] = temp
    }

    // 利用快排对每 3 个元素进行排序
    fun sortTriples(from: Int, to: Int) {
        // The triple starting at to is the pivot; each triple with a smaller first value, or an
        // equal one and no larger second value, is swapped left, and left ends at the last such
        // start.
        if (from < to) {
            var left = from - 3
            for (j in from until to step 3) {
                val lhs = buffer[j] // lhs 前面一个数
                val rhs = buffer[to] // rhs 后面一个数
                val lhsElevation = buffer[j + 1]
                val rhsElevation = buffer[to + 1]
                if (lhs < rhs || (lhs == rhs && lhsElevation <= rhsElevation)) {
                    left += 3 // left 下标自增
                    // 交换两侧三个元素
                    swapTriples(left, j) // 确保左边的小
                }
            }
            // The pivot lands just after the smaller triples, so the halves still to sort are
            // from..left and left+6..to.
            swapTriples(left + 3, to) // 把基准元素放到分区位置
            // 下面分治排序
            sortTriples(from, left)
            sortTriples(left + 6, to)
        }
    }
}
