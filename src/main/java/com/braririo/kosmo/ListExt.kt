package com.braririo.kosmo

/** To replace items in a list, returning the result list*/
fun <E> Iterable<E>.replace(old: E, replacement: E): List<E> =
    map { item ->
        if (item == old) replacement
        else item
    }
