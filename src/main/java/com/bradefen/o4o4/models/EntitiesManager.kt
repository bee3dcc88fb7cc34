/*
 * Holds the latest PostEntity list and a category menu derived from it, shared through one
 * instance that getInstance creates on first call.
 */
package com.bradefen.o4o4.models

import com.bradefen.o4o4.models.api.Category
import com.qualafen.moudals.api.PostEntity

class EntitiesManager {
    var entities: List<PostEntity>? = null
    var categories: MutableList<Category>? = null

    init {
        println("EntitiesManager init is called")
    }

    companion object {
        private var obj: EntitiesManager? = null
        fun getInstance(): EntitiesManager {
            if (obj == null) {
                obj = EntitiesManager()
            }
            return obj!!
        }
    }

    /**
     * Builds the categories as a fixed entry with id 1111, then one entry per entity typed
     * "category" in input order, then a fixed entry with id 2222; one category entity with id 5.0
     * yields ids 1111, 5, 2222. A null name or non-Double id throws.
     */
    fun setCategoriesByEntities(entitiesNew: List<PostEntity>) {
        this.entities = entitiesNew
        print("cat enter")
        val cats: MutableList<Category> = ArrayList()
        cats.add(Category("פוש",1111))
        print("cat enter")
        for (entity in entitiesNew) {

            print("cat is:" + entity.name)
            if (entity.type == "category") {
                print("cat is:" + entity.name)
                // the API delivers numeric ids as doubles
                cats.add(Category(entity.name!!, (entity.id as Double).toInt()))
            }
        }
        cats.add(Category("תקנון",2222))
        this.categories = cats
    }

    fun append(arr: Array<Int>, element: Int): Array<Int> {
        val list: MutableList<Int> = arr.toMutableList()
        list.add(element)
        return list.toTypedArray()
    }

}
