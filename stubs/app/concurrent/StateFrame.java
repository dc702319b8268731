// Stand-in for one frame of the merged code's trace stack (ThreadStateRegistry).
package app.concurrent;

public class StateFrame {
}
