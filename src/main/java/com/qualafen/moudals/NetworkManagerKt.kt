/*
 * Maps an integer flag to a Boolean: zero is false, any other value true.
 */
@file:JvmName("NetworkManagerKt")

package com.qualafen.moudals

fun getBool(value: Int): Boolean = value != 0
