package com.beldavel.calamitycurios;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Starts the stand-in server console in its own JVM, as the README does, and feeds it commands. */
final class ConsoleRun {
    private ConsoleRun() {
    }

    static String run(Path gameDir, String... commands) throws IOException, InterruptedException {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.minecraft.server.Console", gameDir.toString())
                .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    /** The output of the command with the given prompt, up to the next command. */
    static String section(String out, String command) {
        int start = out.indexOf("> " + command + "\n");
        if (start < 0) throw new AssertionError("no command " + command + " in\n" + out);
        int end = out.indexOf("\n> ", start + 1);
        return out.substring(start, end < 0 ? out.length() : end);
    }
}
