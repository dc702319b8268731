/*
 * A singly linked node holding one nullable element and a nullable link to the next node.
 */
package app.concurrent;

import javax.annotation.CheckForNull;

public final class LinkedNode {
    @CheckForNull
    public Object element;
    @CheckForNull
    public LinkedNode next;
}
