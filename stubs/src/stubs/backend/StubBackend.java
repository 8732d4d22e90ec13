package stubs.backend;
public class StubBackend { public static void main(String[] a) {} }
