// Stand-in for the input type a ChunkStep receives (the step does not read it).
package app.concurrent;

public interface StepInput {
}
