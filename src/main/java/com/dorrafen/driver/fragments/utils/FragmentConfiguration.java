/*
 * Runtime-retained annotation placed on a type to describe its header, icons, transition and back
 * behaviour. Because it has runtime retention, these values can be read by reflection. Any
 * attribute left unset takes the default declared here.
 */
package com.dorrafen.driver.fragments.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FragmentConfiguration {
   int headerTitle() default 0;

   // With no attributes given, the result is NO_HEADER, a Blend transition and a soft back button.
   // The type is then neither an entry fragment nor removed after done.
   ViewMode viewMode() default ViewMode.NO_HEADER;

   int headerLeftIcon() default 0;

   int headerRightIcon() default 0;

   boolean removeAfterDone() default false;

   Transition transition() default Transition.Blend;

   boolean isEntryFragment() default false;

   boolean isSoftBackButton() default true;

   public static enum Transition {
      Blend,
      SlideUp,
      SlideDown,
      SlideIn,
      SLideOut,
      None;

      /**
       * Built once from values(), so getEntries returns the same list, in declaration order, on
       * every call.
       */
      private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries getEntries() {
         return FragmentConfiguration.Transition.ENTRIES;
      }
   }

   public static enum ViewMode {
      WITH_LEFT_BUTTON,
      WITH_RIGHT_BUTTON,
      BOTH,
      NOTHING,
      NO_HEADER;

      private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries getEntries() {
         return FragmentConfiguration.ViewMode.ENTRIES;
      }
   }
}
