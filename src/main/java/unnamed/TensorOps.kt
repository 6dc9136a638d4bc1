/*
 * Runs tensor math on flat row-major FloatTensor data: embedding lookup for text, 1D convolution
 * and pooling, matrix products, bias, activation and reshaping. Each method first checks
 * CrashGuard.isTracked for this class and skips its work when that is true. Any Throwable inside
 * is passed to CrashGuard.reportCrash. In either case the methods that return a tensor give null,
 * so callers must null-check. The InPlace methods and flattenFrom instead change the tensor they
 * are given.
 */
package unnamed

import kotlin.math.exp

object TensorOps {

    @JvmStatic
    fun matMul(x: FloatTensor, w: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val seqLen  = x.getDimension(0)
            val hidden1 = w.getDimension(0)
            val hidden2 = w.getDimension(1)
            // x is [seqLen, hidden1] and w is [hidden1, hidden2]; x's second dimension is never
            // read, so it must equal hidden1. Example: x [2,3] times w [3,4] gives [2,4].
            val out     = FloatTensor(intArrayOf(seqLen, hidden2))
            val a = x.data
            val b = w.data
            val c = out.data
            for (i in 0 until seqLen)
                for (j in 0 until hidden2) {
                    val idx = i * hidden2 + j
                    // Reset before accumulating so the sum does not depend on the new tensor's
                    // starting contents.
                    c[idx] = 0f
                    for (k in 0 until hidden1)
                        // Row i of x is contiguous, while column j of w steps by hidden2: for i=1,
                        // j=2, hidden1=3, hidden2=4 this pairs a[3..5] with b[2], b[6], b[10].
                        c[idx] += a[i * hidden1 + k] * b[k * hidden2 + j]
                }
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    @JvmStatic
    fun linear(x: FloatTensor, w: FloatTensor, b: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            // The bias length is used as the row stride of out, so b must be as long as w's second
            // dimension.
            val outDim = b.getDimension(0)
            val seqLen = x.getDimension(0)
            // If matMul returns null, the !! throws, and the catch below reports it and returns
            // null.
            val out    = matMul(x, w)!!
            val bData  = b.data
            val c      = out.data
            for (i in 0 until seqLen)
                for (j in 0 until outDim)
                    c[i * outDim + j] += bData[j]
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    @JvmStatic
    fun transpose2d(x: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val r   = x.getDimension(0)
            val c   = x.getDimension(1)
            val out = FloatTensor(intArrayOf(c, r))
            val src = x.data; val dst = out.data
            for (i in 0 until r)
                for (j in 0 until c)
                    // Element (i, j) moves to (j, i): with r=2, c=3, src[1*3+2]=src[5] lands at
                    // dst[2*2+1]=dst[5].
                    dst[j * r + i] = src[i * c + j]
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    // Reverses the order of all three axes: [d0, d1, d2] -> [d2, d1, d0]
    @JvmStatic
    fun permute3d(x: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val d0 = x.getDimension(0)
            val d1 = x.getDimension(1)
            val d2 = x.getDimension(2)
            val out = FloatTensor(intArrayOf(d2, d1, d0))
            val src = x.data; val dst = out.data
            for (i in 0 until d0)
                for (j in 0 until d1)
                    for (k in 0 until d2)
                        // With d0=2, d1=3, d2=4, input (1,2,3) at 1*12+2*4+3=23 goes to output
                        // (3,2,1) at 3*6+2*2+1=23.
                        dst[k * d0 * d1 + j * d0 + i] = src[i * d1 * d2 + j * d2 + k]
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    // Valid 1D convolution without padding; w has shape [kernel, inChannels, outChannels]
    @JvmStatic
    fun conv1d(x: FloatTensor, w: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val d0 = x.getDimension(0)
            val d1 = x.getDimension(1)
            val d2 = x.getDimension(2)
            val k  = w.getDimension(0)
            val d3 = w.getDimension(2)
            // x is [batch, length, inChannels]; length shrinks by k-1, so length 10 with kernel 3
            // gives 8 positions.
            val outW = d1 - k + 1
            val out  = FloatTensor(intArrayOf(d0, outW, d3))
            val xd = x.data; val od = out.data; val wd = w.data
            for (b in 0 until d0)
                for (f in 0 until d3)
                    for (i in 0 until outW) {
                        var sum = 0f
                        for (ki in 0 until k)
                            for (c in 0 until d2)
                                // The window at i covers input rows i..i+k-1 over all d2 channels
                                // for filter f; w's second dimension is never read, so it must
                                // equal d2.
                                sum += xd[(b * d1 + (i + ki)) * d2 + c] * wd[(ki * d2 + c) * d3 + f]
                        od[(b * outW + i) * d3 + f] = sum
                    }
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    @JvmStatic
    fun concatAxis1(tensors: Array<FloatTensor>): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            // Dimension 0 comes from the first input and is assumed for all; an empty array throws
            // here and yields null through the catch.
            val d0 = tensors[0].getDimension(0)
            val totalD1 = tensors.indices.sumOf { tensors[it].getDimension(1) }
            val out = FloatTensor(intArrayOf(d0, totalD1))
            val od  = out.data
            for (i in 0 until d0) {
                var offset = 0
                for (t in tensors.indices) {
                    val td   = tensors[t].data
                    val tD1  = tensors[t].getDimension(1)
                    // Each output row is the inputs' rows laid end to end: for [2,3] and [2,5],
                    // totalD1=8 and row 1 of the second input fills od[11..15].
                    System.arraycopy(td, i * tD1, od, i * totalD1 + offset, tD1)
                    offset += tD1
                }
            }
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    // Sliding max over axis 1 with stride 1
    @JvmStatic
    fun maxPool1d(x: FloatTensor, poolSize: Int): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val d0   = x.getDimension(0)
            val d1   = x.getDimension(1)
            val d2   = x.getDimension(2)
            // Channels are kept and length shrinks by poolSize-1: length 5 with poolSize 2 gives 4
            // windows.
            val outW = d1 - poolSize + 1
            val out  = FloatTensor(intArrayOf(d0, outW, d2))
            val xd   = x.data; val od = out.data
            for (b in 0 until d0)
                for (c in 0 until d2)
                    for (i in 0 until outW) {
                        // Starting at negative infinity lets any real value win the first
                        // comparison.
                        var max = Float.NEGATIVE_INFINITY
                        for (ki in 0 until poolSize)
                            max = maxOf(max, xd[(b * d1 + (i + ki)) * d2 + c])
                        od[(b * outW + i) * d2 + c] = max
                    }
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    // Copies the embedding row of each token id into the output
    @JvmStatic
    fun embedLookup(texts: Array<String>, seqLength: Int, w: FloatTensor): FloatTensor? {
        if (CrashGuard.isTracked(TensorOps::class.java)) return null
        return try {
            val batch   = texts.size
            val hidden  = w.getDimension(1)
            val out     = FloatTensor(intArrayOf(batch, seqLength, hidden))
            val od      = out.data; val wd = w.data
            for (b in 0 until batch) {
                // Only the first seqLength ids are read, and each must be below w's first
                // dimension, since it selects a row of w.
                val ids = Tokenizer.tokenize(texts[b], seqLength)
                for (t in 0 until seqLength) {
                    // Row start in w: id 7 with hidden 16 begins at 112 and is copied to slot t of
                    // sample b.
                    val srcOff = ids[t] * hidden
                    val dstOff = b * seqLength * hidden + t * hidden
                    System.arraycopy(wd, srcOff, od, dstOff, hidden)
                }
            }
            out
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java); null }
    }

    // Merges all dimensions from startDim onward into one
    @JvmStatic
    fun flattenFrom(x: FloatTensor, startDim: Int) {
        if (CrashGuard.isTracked(TensorOps::class.java)) return
        try {
            // With startDim at or past the rank there is nothing to merge, so the shape stays as
            // is.
            if (startDim >= x.rank) return
            // Product of the trailing dimensions: [2,3,4] from 1 gives 12, so the shape becomes
            // [2,12]; from 0 it becomes [24].
            val flatSize = (startDim until x.rank).fold(1) { acc, i -> acc * x.getDimension(i) }
            val newShape = IntArray(startDim + 1).also {
                for (i in 0 until startDim) it[i] = x.getDimension(i)
                it[startDim] = flatSize
            }
            x.reshape(newShape)
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java) }
    }

    @JvmStatic
    fun reluInPlace(x: FloatTensor) {
        if (CrashGuard.isTracked(TensorOps::class.java)) return
        try {
            val d = x.data
            // Clamps every element to at least zero, whatever the tensor's shape.
            for (i in d.indices) if (d[i] < 0f) d[i] = 0f
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java) }
    }

    @JvmStatic
    fun softmaxInPlace(x: FloatTensor) {
        if (CrashGuard.isTracked(TensorOps::class.java)) return
        try {
            val rows = x.getDimension(0)
            val cols = x.getDimension(1)
            val data = x.data
            for (r in 0 until rows) {
                val offset = r * cols
                // Only the first two dimensions are read, so each of the rows rows of cols values
                // is normalized on its own.
                var max = Float.NEGATIVE_INFINITY
                for (c in 0 until cols) max = maxOf(max, data[offset + c])
                var sum = 0f
                for (c in 0 until cols) {
                    // Subtracting the row max keeps each exp at or below 1 so it cannot overflow:
                    // row [1,2,3] becomes exp of [-2,-1,0] before dividing by their sum.
                    data[offset + c] = exp((data[offset + c] - max).toDouble()).toFloat()
                    sum += data[offset + c]
                }
                for (c in 0 until cols) data[offset + c] /= sum
            }
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java) }
    }

    // Adds the bias vector b along the last axis of x
    @JvmStatic
    fun addInPlace(x: FloatTensor, b: FloatTensor) {
        if (CrashGuard.isTracked(TensorOps::class.java)) return
        try {
            val d0 = x.getDimension(0)
            val d1 = x.getDimension(1)
            val d2 = x.getDimension(2)
            val xd = x.data; val yd = b.data
            for (i in 0 until d0)
                for (j in 0 until d1)
                    for (k in 0 until d2)
                        // For x [2,3,4], b needs at least 4 values; b[k] is added at every
                        // position along the first two axes.
                        xd[i * d1 * d2 + j * d2 + k] += yd[k]
        } catch (e: Throwable) { CrashGuard.reportCrash(e, TensorOps::class.java) }
    }
}
