<?xml version="1.0" encoding="UTF-8"?>
<settings>
<client ip="127.0.0.1" lat="52.5200" lon="13.4050" isp="Stand-in ISP" isprating="3.7" rating="0" ispdlavg="0" ispulavg="0" loggedin="0" country="DE" />
</settings>
