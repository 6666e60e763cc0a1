package com.dorrafen.driver.fragments.utils

import android.content.Context
import android.os.Bundle

import com.dorrafen.driver.model.parcelable.WrappedModelObject

/**
 * Event used for switching to another ContentFragment.
 *
 * @param fragmentClass Class of the Fragment to switch to
 */
class SwitchContentFragmentEvent private constructor (val fragmentClass: Class<out ContentFragment<*>>) {

    var resetBackStackTo: Class<out ContentFragment<*>>? = null
        private set
    var fragmentSettings: Bundle? = null
        private set
    var wrappedModelObject: WrappedModelObject<*>? = null
        private set
    private var returnToPrevious = false


    /**
     * Sets a flag on the event to return to the previous fragment.
     *
     * @return this SwitchContentFragmentEvent
     */
    fun returnToPrevious(): SwitchContentFragmentEvent {
        // Nothing clears this flag, so once set the event stays marked for returning to the
        // previous fragment.
        returnToPrevious = true

        return this
    }


    /**
     * Returns a boolean value indicating whether the previous fragment should be restored.
     *
     * @return boolean value
     */
    fun shouldReturnToPrevious(): Boolean {
        return returnToPrevious
    }


    /**
     * Adds specific settings capable of creating a fragment to the event.
     *
     * @param settings the bundle containing the specific settings of the ContentFragment for switching
     * @return this SwitchContentFragmentEvent
     */
    fun withFragmentSettings(settings: Bundle): SwitchContentFragmentEvent {
        // A second call replaces the earlier bundle; it does not merge into it.
        this.fragmentSettings = settings

        return this
    }


    /**
     * Adds a model object to switched fragment.
     *
     * @param obj the model object as value holder
     * @return this
     */
    fun withModelObject(context: Context, obj: Any): SwitchContentFragmentEvent {
        // Wrapping needs a Context, and a later call overwrites the earlier wrapped object.
        wrappedModelObject = WrappedModelObject.wrap(context, obj)

        return this
    }


    /**
     * The constructor is private, so create() is the only way to get an event; the other methods
     * return the same instance so calls can be chained.
     */
    companion object {


        /**
         * Creates a new Fragment Switch Event for given target class.
         *
         * @param fragmentClass the target class of the fragment to switch to
         * @return the instance of the <i>SwitchContentFragmentEvent</i>
         */
        fun create(fragmentClass: Class<out ContentFragment<*>>): SwitchContentFragmentEvent {
            return SwitchContentFragmentEvent(fragmentClass)
        }

    }
}
