package com.gardatro.comm_lib.utils

import java.math.BigDecimal

/**
 * 用BigDecimal 类的主要作用是为了解决double 或float 在运行中有时出现的小数精度问题。 同时BigDecimal这个类也提供了我们常用的一般计算： 加减乘除、四舍五入等。
 *
 * x.add(y); x+y;
 * x.subtract(y); x-y;
 * x.multiply(y); xy;
 * x.divide(y);　 x/y;
 */
object BigDecimalUtils {

    //默认保留的小数位数
    private const val DECIMAL_POINT_NUMBER = 2

    /**
     * 加法
     *
     * @param d1
     * @param d2
     * @return 两个参数的和
     */
    @JvmStatic
    fun add(d1: Double, d2: Double): Double {
        // BigDecimal.valueOf takes the double's shortest decimal form, so 0.1 stays 0.1 and
        // 1.005 rounds to 1.01.
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.add(bd2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Same as the two-place add, but the caller picks the scale and a BigDecimal rounding-mode
     * constant.
     */
    @JvmStatic
    fun add(d1: Double, d2: Double, decimalSize: Int, roundingMode: Int): Double {
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.add(bd2).setScale(decimalSize, roundingMode).toDouble()
    }

    /**
     * 减法
     *
     * @param d1
     * @param d2
     * @return 两个参数的差
     */
    @JvmStatic
    fun sub(d1: Double, d2: Double): Double {
        // With HALF_UP at scale 2, sub(1.005, 0.0) gives 1.01.
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.subtract(bd2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    @JvmStatic
    fun sub(d1: Double, d2: Double, decimalSize: Int, roundingMode: Int): Double {
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.subtract(bd2).setScale(decimalSize, roundingMode).toDouble()
    }


    /**
     * 乘法
     *
     * @param d1
     * @param d2
     * @return 两个参数的积
     */
    @JvmStatic
    fun mul(d1: Double, d2: Double): Double {
        // The product is rounded only once, after multiplying, so 1.25 * 1.25 = 1.5625 becomes
        // 1.56.
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.multiply(bd2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP)
                .toDouble()
    }

    @JvmStatic
    fun mul(d1: Double, d2: Double, decimalSize: Int, roundingMode: Int): Double {
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //指定舍入方式
        return bd1.multiply(bd2).setScale(decimalSize, roundingMode)
                .toDouble()
    }


    /**
     * 除法
     *
     * @param d1
     * @param d2
     * @return 两个参数的商
     */
    @JvmStatic
    fun div(d1: Double, d2: Double): Double {
        // A zero divisor throws ArithmeticException from divide; it is not turned into Infinity.
        return div(d1, d2, DECIMAL_POINT_NUMBER)
    }

    @JvmStatic
    fun div(d1: Double, d2: Double, scale: Int): Double {
        // The scale is required because an exact quotient such as 1/3 would otherwise throw for a
        // non-terminating expansion.
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        //采用四舍五入的计算模式
        /**
         * divide(BigDecimal bigDecimal, int scale, int roundingMode)方法可以设置精度，防止报错,其需要三个参数
         * bigDecimal   除数
         * scale        精度
         * roundingMode 取舍模式
         */
        return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Takes both the scale and the rounding mode from the caller; a zero divisor still throws.
     */
    @JvmStatic
    fun div(d1: Double, d2: Double, decimalSize: Int, roundingMode: Int): Double {
        val bd1 = BigDecimal.valueOf(d1)
        val bd2 = BigDecimal.valueOf(d2)
        /**
         * divide(BigDecimal bigDecimal, int scale, int roundingMode)方法可以设置精度，防止报错,其需要三个参数
         * bigDecimal   除数
         * scale        精度
         * roundingMode 取舍模式
         */
        return bd1.divide(bd2, decimalSize, roundingMode).toDouble()
    }

}
