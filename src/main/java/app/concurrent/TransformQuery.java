/*
 * Builds a transform query parameter by joining list entries with "+" after the prefix
 * "transform=". It returns null for an empty list.
 */
package app.concurrent;

import java.util.AbstractCollection;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

public final class TransformQuery {
   /**
    * Captures the leading run of word characters, and the rest of the input may be anything.
    */
   public static final Pattern PATTERN = Pattern.compile("(\\w+).*");

   @Nullable
   public static String joinTransforms(List<String> list) {
      // A null list throws NullPointerException here.
      if(((AbstractCollection) list).isEmpty()) {
         return null;
      } else {
         // The list must be an ImmutableList, or the cast throws ClassCastException. For example,
         // [a, b] gives transform=a+b.
         UnmodifiableListIterator listView = ((ImmutableList) list).listIterator(0);
         StringBuilder stringBuilder = new StringBuilder();
         Joiner.on("+").appendTo(stringBuilder, listView);
         String joined = String.valueOf(stringBuilder.toString());
         return joined.length() != 0?"transform=".concat(joined):new String("transform=");
      }
   }
}
