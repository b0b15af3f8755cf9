package callbacks;

public interface ErrorLogger {
    void log(int requestType, String result);
}
