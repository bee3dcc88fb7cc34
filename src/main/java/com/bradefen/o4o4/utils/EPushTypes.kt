/*
 * Two push kinds: regular and news.
 */
package com.bradefen.o4o4.utils

enum class EPushTypes{
    TYPE_REGULAR_PUSH,
    TYPE_NEWS_PUSH
}
