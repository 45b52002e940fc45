package com.gardatro.comm_lib.utils

import java.io.Reader
import java.lang.reflect.Type

object GsonUtils {


    /**
     * 将 JsonReader 转成指定类型对象
     *
     * @param reader: json输入流
     * @param type:   类型
     * @param <T>:    指定对象
     * @return
     */
    fun <T> fromJson(reader: Reader, type: Type): T {
        // Parses with the shared Gson from blankj; type carries generic information that a Class
        // cannot.
        return com.blankj.utilcode.util.GsonUtils.fromJson<T>(reader, type)
    }

    /**
     * 从 JSON 获取对象
     *
     * @param json: json字符串
     * @param type: 类型
     * @param <T>:  指定对象
     * @return
     */
    fun <T> fromJson(json: String, type: Type): T {
        // A malformed JSON string makes Gson throw JsonSyntaxException.
        return com.blankj.utilcode.util.GsonUtils.fromJson<T>(json, type)
    }

    /**
     * 获取以 type 为元素类型的 List 类型
     *
     * @param type:类型
     * @return
     */
    fun getListType(type: Type): Type {
        // Builds List<type> so that generic lists can be parsed without a TypeToken subclass.
        return com.blankj.utilcode.util.GsonUtils.getListType(type)
    }

}
