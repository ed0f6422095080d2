{
 "success": 1,
 "products": [
  {
   "pid": "1",
   "name": "gn_moon_lake.png",
   "uid": "1"
  },
  {
   "pid": "2",
   "name": "gn_moon_owl.png",
   "uid": "1"
  },
  {
   "pid": "3",
   "name": "gn_moon_stars.png",
   "uid": "1"
  },
  {
   "pid": "4",
   "name": "gn_rose_candle.png",
   "uid": "2"
  },
  {
   "pid": "5",
   "name": "gn_rose_heart.png",
   "uid": "2"
  },
  {
   "pid": "6",
   "name": "gn_rose_quote.png",
   "uid": "2"
  }
 ]
}
