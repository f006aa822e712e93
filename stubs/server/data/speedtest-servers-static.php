<?xml version="1.0" encoding="UTF-8"?>
<settings>
<servers>
<server url="http://localhost:8080/speedtest/upload.php" lat="52.3906" lon="13.0645" name="Potsdam" country="Germany" cc="DE" sponsor="Havel Net" id="1001" host="localhost:8080" />
<server url="http://localhost:8080/speedtest/upload.php" lat="53.5511" lon="9.9937" name="Hamburg" country="Germany" cc="DE" sponsor="Elbe Link" id="1002" host="localhost:8080" />
<server url="http://localhost:8080/speedtest/upload.php" lat="48.1351" lon="11.5820" name="Munich" country="Germany" cc="DE" sponsor="Isar Fiber" id="1003" host="localhost:8080" />
</servers>
</settings>
