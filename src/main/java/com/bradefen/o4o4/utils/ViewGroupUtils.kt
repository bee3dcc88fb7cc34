package com.bradefen.o4o4.utils

import android.view.View
import android.view.ViewGroup

object ViewGroupUtils {

    /**
     * Возвращает родительский ViewGroup, к которому привязан указанный View.
     */
    fun getParent(view: View): ViewGroup? {
        return view.parent as ViewGroup?
    }

    /**
     * Удаляет указанное View из его родителя, если он есть.
     */
    fun removeView(view: View) {
        getParent(view)?.removeView(view)
    }

    /**
     * Заменяет одно View другим на том месте,
     * откуда удалили первоначальное.
     */
    fun replaceView(currentView: View, newView: View) {
        // A view without a parent cannot be replaced, so the call does nothing.
        val parent = getParent(currentView) ?: return
        // The index is read before removal, while currentView is still a child.
        val index = parent.indexOfChild(currentView)

        // удаляем оба блока перед добавлением
        removeView(currentView)
        // newView is detached from any current parent, since addView fails for a view that already
        // has one.
        removeView(newView)

        // вставляем новое View в прежнее место
        parent.addView(newView, index)
    }
}
