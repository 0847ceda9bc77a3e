#!/bin/bash
mkdir -p "$1/gen"
